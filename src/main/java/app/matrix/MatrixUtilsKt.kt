/*
 * Chainable helpers for a FloatArray that holds a 4x4 OpenGL matrix. Each one rejects arrays whose
 * size is not 16, changes the array in place at offset 0 through android.opengl.Matrix, and
 * returns the same array.
 */
package app.matrix

import android.opengl.Matrix

fun FloatArray.checkMatrixSize() {
    if (this.size != 16) {
        throw RuntimeException("Need a 16 values matrix.")
    }
}

/**
 * 设置为单位矩阵，直接调用[setIdentity]，返回本矩阵[this]
 */
fun FloatArray.identity():FloatArray {
    return this.setIdentity()
}

/**
 * 设置为单位矩阵，返回本矩阵
 */
fun FloatArray.setIdentity():FloatArray {
    this.checkMatrixSize()
    Matrix.setIdentityM(this, 0)
    return this
}

/**
 * 缩放
 */
fun FloatArray.scale(x:Float = 1f, y:Float = 1f, z:Float = 1f):FloatArray {
    this.checkMatrixSize()
    // Scaling and translation multiply onto the current contents, so reset with setIdentity first
    // to get a fresh transform.
    Matrix.scaleM(this, 0, x, y, z)
    return this
}

/**
 * 位移
 */
fun FloatArray.translate(x:Float = 0f, y:Float = 0f, z:Float = 0f):FloatArray {
    this.checkMatrixSize()
    Matrix.translateM(this, 0, x, y, z)
    return this
}
