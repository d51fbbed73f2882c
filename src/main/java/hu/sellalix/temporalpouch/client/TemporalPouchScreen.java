/*
 * Draws the pouch menu with pieces cut from the 176×222 large-chest texture. panel stretches the
 * border and fill to the f_97726_ × f_97727_ size set in m_7856_. Slot frames are then stamped
 * over it for the grid and the player's inventory. Each pouch slot's stored count is printed over
 * its item, and the hovered pouch slot's tooltip gets an extra line.
 */
package hu.sellalix.temporalpouch.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.temporalpouch.menu.TemporalPouchMenu;
import hu.sellalix.temporalpouch.pouch.TemporalCountFormat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** Pouch screen drawn from the vanilla large-chest texture, tiled to fit the pouch grid. */
public class TemporalPouchScreen extends AbstractContainerScreen<TemporalPouchMenu> {

    private static final ResourceLocation GUI =
            new ResourceLocation("textures/gui/container/generic_54.png");

    /**
     * BORDER-wide strips at the sheet's edges serve as the frame. The 18-px square at (SLOT_U,
     * SLOT_V) is the slot frame, and the 8-px square at (FILL_U, FILL_V) is the tiled background.
     */
    private static final int SHEET_W = 176;
    private static final int SHEET_H = 222;
    private static final int BORDER = 7;

    private static final int SLOT_U = 7;
    private static final int SLOT_V = 17;
    private static final int SLOT_PX = 18;

    private static final int FILL_U = 7;
    private static final int FILL_V = 7;
    private static final int FILL_PX = 8;

    public TemporalPouchScreen(TemporalPouchMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void m_7856_() {
        int rows = this.f_97732_.gridRows();
        // Two border strips around COLS slot columns, plus 2 px. With 9 columns this is 7 + 162 +
        // 7 + 2 = 178.
        this.f_97726_ = BORDER + TemporalPouchMenu.COLS * SLOT_PX + BORDER + 2;
        // Made of a one-slot top margin, the grid, a 14-px gap, three inventory rows, a 4-px gap,
        // the hotbar and the bottom border. With 3 grid rows: 18 + 54 + 14 + 54 + 4 + 18 + 7 =
        // 169.
        this.f_97727_ = SLOT_PX + rows * SLOT_PX + 14 + 54 + 4 + SLOT_PX + BORDER;
        super.m_7856_();
        this.f_97731_ = this.f_97727_ - 94; // inventory label 94 px above the bottom, as in vanilla
    }

    @Override
    protected void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1f, 1f, 1f, 1f);
        RenderSystem.m_157456_(0, GUI);

        int x = this.f_97735_;
        int y = this.f_97736_;

        panel(pose, x, y, this.f_97726_, this.f_97727_);

        for (int i = 0; i < this.f_97732_.gridCount(); i++) {
            slot(pose, x + this.f_97732_.gridSlotX(i) - 1, y + this.f_97732_.gridSlotY(i) - 1);
        }

        int rows = this.f_97732_.gridRows();
        // Same offset as in m_7856_: inventory rows start 14 px below the last grid row. The
        // hotbar sits 58 px lower, which is three 18-px rows plus a 4-px gap.
        int invY = SLOT_PX + rows * SLOT_PX + 14;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < TemporalPouchMenu.COLS; col++) {
                slot(pose, x + BORDER + 1 + col * SLOT_PX - 1, y + invY + row * SLOT_PX - 1);
            }
        }
        for (int col = 0; col < TemporalPouchMenu.COLS; col++) {
            slot(pose, x + BORDER + 1 + col * SLOT_PX - 1, y + invY + 58 - 1);
        }
    }

    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(pose);
        super.m_6305_(pose, mouseX, mouseY, partialTick);
        // Counts are drawn after the base render so they sit over the items, and before m_7025_ so
        // the tooltip covers them.
        renderStoredCounts(pose);
        this.m_7025_(pose, mouseX, mouseY);
    }

    private void renderStoredCounts(PoseStack pose) {
        for (int i = 0; i < this.f_97732_.gridCount(); i++) {
            int count = this.f_97732_.storedCount(i);
            // A count of 0 or 1 gets no label, and slots whose m_6657_ is false are skipped too.
            if (count <= 1) {
                continue;
            }
            Slot slot = this.f_97732_.f_38839_.get(i);
            if (!slot.m_6657_()) {
                continue;
            }
            String text = TemporalCountFormat.compact(count);
            float scale = text.length() > 3 ? 0.75F : 1.0F;
            // The anchor is 17 px past the slot's coordinate on both axes. The text top is placed
            // 8 × scale above the bottom, so 6 px at 0.75 scale.
            float right = this.f_97735_ + slot.f_40220_ + 17;
            float bottom = this.f_97736_ + slot.f_40221_ + 17;
            pose.m_85836_();
            pose.m_85837_(right, bottom - 8f * scale, 300f); // z above the item renders
            pose.m_85841_(scale, scale, 1f);
            // Drawn at minus its width so the text ends at the anchor, right-aligned. The push and
            // pop keep the scale from reaching later slots.
            this.f_96547_.m_92750_(pose, text, -this.f_96547_.m_92895_(text), 0f, 0xFFFFFF);
            pose.m_85849_();
        }
    }

    @Override
    protected void m_7025_(PoseStack pose, int mouseX, int mouseY) {
        Slot slot = this.f_97734_;
        // Only pouch grid slots (index below gridCount) get the stored-count line, and only while
        // m_142621_() reports m_41619_. Player inventory slots fall back to the base tooltip.
        if (this.f_97732_.m_142621_().m_41619_() && slot != null && slot.m_6657_()
                && slot.f_40219_ < this.f_97732_.gridCount()) {
            ItemStack stack = slot.m_7993_();
            List<Component> lines = new ArrayList<>(this.m_96555_(stack));
            lines.add(new TranslatableComponent("screen.temporalpouch.stored",
                    this.f_97732_.storedCount(slot.f_40219_),
                    this.f_97732_.effectiveMax())
                    .m_130940_(ChatFormatting.GRAY));
            this.renderTooltip(pose, lines, stack.m_150921_(), mouseX, mouseY, stack);
        } else {
            super.m_7025_(pose, mouseX, mouseY);
        }
    }

    private void slot(PoseStack pose, int x, int y) {
        this.m_93228_(pose, x, y, SLOT_U, SLOT_V, SLOT_PX, SLOT_PX);
    }

    /**
     * Nine-patch drawing of a w × h box: 8-px tiles for the inside, BORDER-wide strips for the
     * four edges, and the sheet's corners for the corners.
     */
    private void panel(PoseStack pose, int x, int y, int w, int h) {
        final int rU = SHEET_W - BORDER;       // 169 right corner U
        final int bV = SHEET_H - BORDER;       // 215 bottom corner V

        for (int iy = y + BORDER; iy < y + h - BORDER; iy += FILL_PX) {
            // The last tile in each row and column is cut to the space left, so nothing spills
            // onto the border. An inner width of 164 takes twenty 8-px tiles and one 4-px tile.
            int th = Math.min(FILL_PX, (y + h - BORDER) - iy);
            for (int ix = x + BORDER; ix < x + w - BORDER; ix += FILL_PX) {
                int tw = Math.min(FILL_PX, (x + w - BORDER) - ix);
                this.m_93228_(pose, ix, iy, FILL_U, FILL_V, tw, th);
            }
        }
        for (int ix = x + BORDER; ix < x + w - BORDER; ix += FILL_PX) {
            int tw = Math.min(FILL_PX, (x + w - BORDER) - ix);
            this.m_93228_(pose, ix, y, FILL_U, 0, tw, BORDER);
            this.m_93228_(pose, ix, y + h - BORDER, FILL_U, bV, tw, BORDER);
        }
        for (int iy = y + BORDER; iy < y + h - BORDER; iy += FILL_PX) {
            int th = Math.min(FILL_PX, (y + h - BORDER) - iy);
            this.m_93228_(pose, x, iy, 0, FILL_V, BORDER, th);
            this.m_93228_(pose, x + w - BORDER, iy, rU, FILL_V, BORDER, th);
        }
        this.m_93228_(pose, x, y, 0, 0, BORDER, BORDER);
        this.m_93228_(pose, x + w - BORDER, y, rU, 0, BORDER, BORDER);
        this.m_93228_(pose, x, y + h - BORDER, 0, bV, BORDER, BORDER);
        this.m_93228_(pose, x + w - BORDER, y + h - BORDER, rU, bV, BORDER, BORDER);
    }
}
