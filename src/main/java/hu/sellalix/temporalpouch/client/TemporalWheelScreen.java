package hu.sellalix.temporalpouch.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.temporalpouch.config.TemporalWheelConfig;
import hu.sellalix.temporalpouch.network.ServerboundApplyPouchTemporalMessage;
import hu.sellalix.temporalpouch.network.TemporalPouchNetwork;
import hu.sellalix.temporalpouch.pouch.TemporalCountFormat;
import hu.sellalix.temporalpouch.pouch.TemporalPool;
import hu.sellalix.temporalpouch.pouch.TemporalPouchStorage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.ItemStack;

/**
 * Temporal Wheel: the pouch's shards as icons on a ring, the hovered shard's name in the middle. The hovered
 * shard is applied when the wheel key or the left mouse button is released.
 */
public class TemporalWheelScreen extends Screen {

    /** Base ring radius, scaled up when the shards are numerous. */
    private static final float BASE_RADIUS = 70f;
    /** Minimum centre-to-centre distance between adjacent icons on the circle. */
    private static final float MIN_ARC_GAP = 22f;
    /**
     * Item icon size in pixels.
     */
    private static final int ICON = 16;
    /** Maximum angle from a slot's direction where it still counts as hovered. */
    private static final double MAX_HOVER_DEVIATION = Math.toRadians(60.0);
    /** Base dead zone around the centre where nothing is selected. */
    private static final double BASE_DEAD_ZONE = 26.0;

    private final List<TemporalPouchStorage.Entry> entries;
    private final List<ItemStack> icons;

    /**
     * -1 means nothing is hovered, so confirming sends nothing.
     */
    private int hovered = -1;

    public TemporalWheelScreen(List<TemporalPouchStorage.Entry> entries) {
        super(new TranslatableComponent("screen.temporalpouch.temporal_wheel"));
        // A null list becomes empty. A non-null list is stored as given and indexed in parallel
        // with icons.
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.icons = new ArrayList<>(this.entries.size());
        for (TemporalPouchStorage.Entry e : this.entries) {
            // Icons are built once with count 1. The stored count is drawn separately as a label.
            this.icons.add(TemporalPool.displayShard(e.modifier(), e.duration(), 1));
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    private int centerX() { return this.f_96543_ / 2; }

    private int centerY() { return this.f_96544_ / 2; }

    /** Configured wheel scale, or {@code 1} when the config can't be read. */
    private static float wheelScale() {
        try {
            return TemporalWheelConfig.get().clampedWheelScale();
        } catch (Throwable t) {
            return 1.0F;
        }
    }

    /**
     * Ring radius: at least {@link #BASE_RADIUS}, large enough to space the icons {@link #MIN_ARC_GAP} apart,
     * multiplied by the configured wheel scale and then clamped to fit on the screen.
     */
    private float radius() {
        int count = Math.max(1, entries.size());
        // The circumference must hold count * MIN_ARC_GAP. For example, 30 shards: 660 / 2π ≈ 105
        // px, which beats BASE_RADIUS.
        float needed = (count * MIN_ARC_GAP) / (float) (2 * Math.PI);
        float r = Math.max(BASE_RADIUS, needed) * wheelScale();
        // The ring must fit within half the smaller screen side minus one icon. The ICON + 8 = 24
        // px floor wins even if that limit is smaller.
        float limit = Math.min(f_96543_, f_96544_) / 2f - ICON;
        return Math.max(ICON + 8, Math.min(r, limit));
    }

    /** Dead zone around the centre scaled down when the ring is small. */
    private double deadZone() {
        // At scale 1 and radius 70: min(26, 31.5) = 26. The dead zone never drops below 12.
        return Math.max(12.0, Math.min(BASE_DEAD_ZONE * wheelScale(), radius() * 0.45));
    }

    /** Shrinks the icons, down to half size, when the ring is too crowded for full-size icons. */
    private float iconScale() {
        int count = Math.max(1, entries.size());
        // Arc length available per icon. With radius capped at 70 and 40 shards: 439.8 / 40 ≈ 11,
        // giving scale 0.55.
        double gap = (2.0 * Math.PI * radius()) / count;
        if (gap >= ICON + 4) return 1f;
        return (float) Math.max(0.5, gap / (ICON + 4));
    }

    /** Angle (radians) of slot i, with slot 0 at the top, clockwise. */
    private double slotAngle(int i) {
        int n = Math.max(1, entries.size());
        // Screen y grows downward, so -π/2 points up and increasing angles run clockwise.
        return -Math.PI / 2.0 + (2.0 * Math.PI * i) / n;
    }

    /**
     * Picks the slot nearest to the direction from the centre to the cursor. Nothing is hovered inside the
     * dead zone, inside the ring's inner band, or further than {@link #MAX_HOVER_DEVIATION} from the slot.
     */
    private void updateHovered(double mouseX, double mouseY) {
        double dx = mouseX - centerX();
        double dy = mouseY - centerY();
        double dist = Math.sqrt(dx * dx + dy * dy);
        // The empty check also keeps n from being 0 in the division below.
        if (dist < deadZone() || entries.isEmpty()) {
            hovered = -1;
            return;
        }
        float r = radius();
        // Only cursors within 24 * iconScale of the ring, or anywhere beyond it, can select. There
        // is no outer limit.
        double innerBand = Math.max(deadZone(), r - 24.0 * iconScale());
        if (dist < innerBand) {
            hovered = -1;
            return;
        }
        int n = entries.size();
        // Shifting by π/2 puts 0 at the top, matching slotAngle(). Java's % can return a negative
        // value, so the angle is normalised into [0, 2π).
        double a = Math.atan2(dy, dx) + Math.PI / 2.0; // 0 = top, clockwise
        a = ((a % (2.0 * Math.PI)) + 2.0 * Math.PI) % (2.0 * Math.PI);
        // Rounds to the nearest slot, and % n wraps angles just before the top back to slot 0.
        // With n = 4, a = 6.0: 6.0 / 1.571 ≈ 3.82 → 4 → 0.
        int slot = (int) Math.round(a / (2.0 * Math.PI / n)) % n;

        double iconAngle = 2.0 * Math.PI * slot / n;
        double deviation = Math.abs(a - iconAngle);
        // Uses the shorter way round, so a = 6.0 against slot 0 gives 0.28, not 6.0.
        if (deviation > Math.PI) deviation = 2.0 * Math.PI - deviation;
        // With 3 or more slots the deviation is at most π/n ≤ 60°, so this only rejects anything
        // with 1 or 2 slots.
        if (deviation > MAX_HOVER_DEVIATION) {
            hovered = -1;
            return;
        }
        hovered = slot;
    }

    @Override
    public void m_94757_(double mouseX, double mouseY) {
        // Passive hover: free movement without a click.
        updateHovered(mouseX, mouseY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Left-button release confirms the hovered shard.
        if (button == 0) {
            updateHovered(mouseX, mouseY);
            // Releasing the left button with nothing hovered still closes the wheel, acting as
            // cancel.
            confirmSelection();
            return true;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    /**
     * Sends the hovered shard to the server, if any, and closes the screen. Called on mouse release and when
     * the wheel key is released.
     */
    public void confirmSelection() {
        // Only the modifier is sent. The server receives no count or index.
        if (hovered >= 0 && hovered < entries.size()) {
            TemporalPouchStorage.Entry e = entries.get(hovered);
            TemporalPouchNetwork.CHANNEL.sendToServer(
                    ServerboundApplyPouchTemporalMessage.of(e.modifier()));
        }
        this.m_7379_();
    }

    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        // Hover is recomputed every frame, so it follows the cursor even when no mouse-move event
        // arrives.
        updateHovered(mouseX, mouseY);
        this.m_7333_(pose);

        int cx = centerX();
        int cy = centerY();
        ItemRenderer ir = Minecraft.m_91087_().m_91291_();

        float r = radius();
        float iconScale = iconScale();
        // For example, scale 0.55: 16 * 0.55 / 2 = 4.4, which rounds to 4.
        int half = Math.round(ICON * iconScale / 2f); // half of the scaled icon size

        for (int i = 0; i < entries.size(); i++) {
            double ang = slotAngle(i);
            int x = (int) Math.round(cx + Math.cos(ang) * r) - half;
            int y = (int) Math.round(cy + Math.sin(ang) * r) - half;

            boolean isHover = i == hovered;
            if (isHover) {
                // Halo scales with the icon so the highlight stays proportional.
                int pad = Math.max(2, Math.round(4f * iconScale));
                this.m_93172_(pose,
                        x - pad, y - pad,
                        x + half * 2 + pad, y + half * 2 + pad,
                        0x66FFFFFF);
            }

            drawIcon(ir, icons.get(i), countLabel(entries.get(i).count()), x, y, iconScale);
        }

        // Centre label: the hovered shard's name, or the cancel hint.
        Component centre = hovered < 0
                ? new TranslatableComponent("screen.temporalpouch.temporal_wheel.cancel").m_130940_(ChatFormatting.RED)
                : TemporalPool.nameComponent(entries.get(hovered).modifier()).m_6881_().m_130940_(ChatFormatting.WHITE);
        drawCentered(pose, centre, cx, cy - 4);
        if (hovered >= 0) {
            drawCentered(pose, new TranslatableComponent(
                    "screen.temporalpouch.temporal_wheel.count", entries.get(hovered).count())
                    .m_130940_(ChatFormatting.GRAY), cx, cy + 8);
        }
        if (hovered < 0 && entries.isEmpty()) {
            drawCentered(pose, new TextComponent("\u2014").m_130940_(ChatFormatting.DARK_GRAY), cx, cy + 8);
        }

        super.m_6305_(pose, mouseX, mouseY, partialTick);
    }

    /**
     * Draws an icon with its count label; below full size it is scaled about its top-left corner through the
     * model-view stack.
     */
    private void drawIcon(ItemRenderer ir, ItemStack icon, String label, int x, int y, float scale) {
        // Scales within 0.001 of 1 are drawn directly, skipping the pose push.
        if (scale >= 0.999f) {
            ir.m_115203_(icon, x, y);
            ir.m_115174_(this.f_96547_, icon, x, y, label);
            return;
        }
        PoseStack model = RenderSystem.m_157191_();
        model.m_85836_();
        model.m_85837_(x, y, 0);
        model.m_85841_(scale, scale, 1f);
        RenderSystem.m_157182_();
        ir.m_115203_(icon, 0, 0);
        ir.m_115174_(this.f_96547_, icon, 0, 0, label);
        model.m_85849_();
        RenderSystem.m_157182_();
    }

    /** Compact count text for the icon, or none for a single shard. */
    private static String countLabel(int count) {
        // A null label draws no count text.
        return count > 1 ? TemporalCountFormat.compact(count) : null;
    }

    private void drawCentered(PoseStack pose, Component text, int cx, int cy) {
        RenderSystem.m_69478_();
        // Centred by shifting left half the text's width.
        this.f_96547_.m_92763_(pose, text, cx - this.f_96547_.m_92852_(text) / 2f, cy, 0xFFFFFF);
    }
}
