// Stand-in for Minecraft's MatrixStack: the stand-in draws no geometry, so it holds no transforms.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
