// Stand-in for the HintCase assets class
// com.joanfuentes.hintcaseassets.shapeanimators.UnrevealCircleShapeAnimator, written from the
// app's calls: a marker, nothing is animated.
package com.joanfuentes.hintcaseassets.shapeanimators;

import com.joanfuentes.hintcase.ShapeAnimator;

/**
 * Closes the circular shape.
 */
public class UnrevealCircleShapeAnimator extends ShapeAnimator {
}
