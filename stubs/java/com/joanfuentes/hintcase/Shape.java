// Stand-in for the HintCase library class com.joanfuentes.hintcase.Shape, written from the app's
// calls. The stand-in draws no shape: it only marks how the target would be highlighted.
package com.joanfuentes.hintcase;

/**
 * Outline around a hint's target.
 */
public abstract class Shape {
}
