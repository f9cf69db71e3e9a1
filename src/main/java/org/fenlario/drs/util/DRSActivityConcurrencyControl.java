package org.fenlario.drs.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tokens that mark what a DRS is doing, such as migrating VMs. Every DRSBase of one DRS shares them
 * (one DRSBase is made for each message), so a token is counted: it is held until each add has
 * been matched by a remove.
 */
public class DRSActivityConcurrencyControl {
    private static final Map<String, Integer> tokens = new ConcurrentHashMap<>();

    public static void addToken(String token) {
        tokens.merge(token, 1, Integer::sum);
    }

    public static void removeToken(String token) {
        tokens.computeIfPresent(token, (k, count) -> count > 1 ? count - 1 : null);
    }

    public static boolean hasToken(String token) {
        return tokens.containsKey(token);
    }
}
