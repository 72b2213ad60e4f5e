// Stand-in for the HintCase assets class
// com.joanfuentes.hintcaseassets.shapeanimators.RevealCircleShapeAnimator, written from the app's
// calls: a marker, nothing is animated.
package com.joanfuentes.hintcaseassets.shapeanimators;

import com.joanfuentes.hintcase.ShapeAnimator;

/**
 * Opens the circular shape.
 */
public class RevealCircleShapeAnimator extends ShapeAnimator {
}
