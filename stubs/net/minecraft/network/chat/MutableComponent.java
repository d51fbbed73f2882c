// Stand-in for Minecraft (see README).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

/** Text and its appended siblings; styles are accepted and not kept, as nothing is drawn. */
public abstract class MutableComponent implements Component {
    private final List<Component> siblings = new ArrayList<>();

    protected abstract String contents();

    public MutableComponent m_130940_(ChatFormatting format) { return this; }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override public MutableComponent m_6881_() { return new TextComponent(contents()); }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(contents());
        for (Component sibling : siblings) text.append(sibling.getString());
        return text.toString();
    }
}
