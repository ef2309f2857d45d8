// Stand-in for Mojang's renderer: the pose matrix that renderers transform.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * One matrix, no push or pop, unlike Minecraft's stack of poses.
 */
public class PoseStack {
    private final Matrix4f pose = new Matrix4f();

    public Matrix4f pose() {
        return pose;
    }

    public void m_85837_(double x, double y, double z) {
        pose.translate((float) x, (float) y, (float) z);
    }

    public void m_252781_(Quaternionf rotation) {
        pose.rotate(rotation);
    }

    public void m_85841_(float x, float y, float z) {
        pose.scale(x, y, z);
    }
}
