// Stand-in of the game's VoxelShape: empty or a full block.
package net.minecraft;

public record class_265(boolean method_1110) {}
