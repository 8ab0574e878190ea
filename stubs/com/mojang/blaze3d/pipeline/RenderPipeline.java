// Stand-in for Minecraft's RenderPipeline (not the game's code).
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
}
