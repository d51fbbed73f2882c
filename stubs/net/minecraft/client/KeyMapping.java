// Stand-in for Minecraft (see README).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final InputConstants.Key key;

    /**
     * Drops name and category; Minecraft keeps both.
     */
    public KeyMapping(String name, InputConstants.Type type, int code, String category) {
        this.key = new InputConstants.Key(type, code);
    }

    public InputConstants.Key getKey() { return key; }
}
