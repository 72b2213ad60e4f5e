// Stand-in for the HintCase library class com.joanfuentes.hintcase.ShapeAnimator, written from the
// app's calls. The stand-in animates nothing.
package com.joanfuentes.hintcase;

/**
 * How a hint's shape appears or disappears.
 */
public abstract class ShapeAnimator {
}
