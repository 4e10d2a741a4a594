// Stand-in of the game's LightningEntity.
package net.minecraft;

public class class_1538 extends class_1297 { public class_1538(String type, class_3218 world, double height) { super(type, world, height); } }
