// Stand-in for the HintCase assets class com.joanfuentes.hintcaseassets.shapes.CircularShape,
// written from the app's calls: a marker, nothing is drawn.
package com.joanfuentes.hintcaseassets.shapes;

import com.joanfuentes.hintcase.Shape;

/**
 * A circle around the target.
 */
public class CircularShape extends Shape {
}
