// Stand-in for Minecraft (see README).
package net.minecraft.world.level;

/** A world, on the server's side or on the client's (f_46443_). */
public class Level {
    public final boolean f_46443_;

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }
}
