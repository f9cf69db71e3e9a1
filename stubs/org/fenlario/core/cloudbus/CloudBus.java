/*
 * Stand-in for the management node's message bus, in one process and synchronous: a message goes
 * straight to the service registered under its service id, a reply to the callback kept for it,
 * and an API event to the one who sent that API message.
 */
package org.fenlario.core.cloudbus;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;

public class CloudBus {
    private final Map<String, Consumer<Message>> services = new HashMap<>();
    private final Map<String, CloudBusCallBack> callbacks = new HashMap<>();
    private final Map<String, APIEvent> events = new HashMap<>();

    public void registerService(String serviceId, Consumer<Message> service) {
        services.put(serviceId, service);
    }

    /**
     * One management node serves every resource, so the service id is the service's own.
     */
    public void makeTargetServiceIdByResourceUuid(Message msg, String serviceId, String resourceUuid) {
        msg.setServiceId(serviceId);
    }

    public void send(Message msg, CloudBusCallBack callback) {
        callbacks.put(msg.getId(), callback);
        route(msg);
    }

    public void reply(Message msg, MessageReply reply) {
        CloudBusCallBack callback = callbacks.remove(msg.getId());
        if (callback != null) {
            callback.run(reply);
        }
    }

    public void publish(APIEvent event) {
        events.put(event.getApiId(), event);
    }

    /**
     * The API side: sends an API message to a service and gives back the event published for it,
     * or null when none was.
     */
    public APIEvent call(APIMessage msg, String serviceId) {
        msg.setServiceId(serviceId);
        route(msg);
        return events.remove(msg.getId());
    }

    private void route(Message msg) {
        Consumer<Message> service = services.get(msg.getServiceId());
        if (service != null) {
            service.accept(msg);
            return;
        }
        MessageReply reply = new MessageReply();
        reply.setError(new ErrorCode("NO_SUCH_SERVICE", String.format("no service[id=%s]", msg.getServiceId())));
        reply(msg, reply);
    }
}
