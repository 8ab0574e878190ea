// Stand-in for Minecraft's RegistryEntry (not the game's code).
package net.minecraft;

public interface class_6880<T> {
    T comp_349();
}
