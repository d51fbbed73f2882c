// Stand-in for Minecraft (see README).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Keeps the strings it draws in drawn, so that a run can read what the player would see. */
public class Font {
    public final List<String> drawn = new ArrayList<>();

    public int m_92750_(PoseStack pose, String text, float x, float y, int color) {
        drawn.add(text);
        return 0;
    }

    public int m_92763_(PoseStack pose, Component text, float x, float y, int color) {
        return m_92750_(pose, text.getString(), x, y, color);
    }

    public int m_92895_(String text) { return 6 * text.length(); }

    public int m_92852_(Component text) { return m_92895_(text.getString()); }
}
