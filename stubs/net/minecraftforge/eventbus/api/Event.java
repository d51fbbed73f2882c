// Stand-in for Forge, so the mod builds and runs here (see README).
package net.minecraftforge.eventbus.api;

public class Event {}
