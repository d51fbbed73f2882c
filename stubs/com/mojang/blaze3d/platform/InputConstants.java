// Stand-in for Minecraft's blaze3d (see README).
package com.mojang.blaze3d.platform;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The keyboard: the host presses and releases its keys with setKey. */
public final class InputConstants {
    private static final Set<Integer> DOWN = ConcurrentHashMap.newKeySet();

    private InputConstants() {}

    public static void setKey(int key, boolean down) {
        if (down) DOWN.add(key); else DOWN.remove(key);
    }

    public static boolean m_84830_(long window, int key) { return DOWN.contains(key); }

    public enum Type { KEYSYM }

    public static final class Key {
        private final Type type;
        private final int value;

        public Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        public Type m_84868_() { return type; }

        public int m_84873_() { return value; }
    }
}
