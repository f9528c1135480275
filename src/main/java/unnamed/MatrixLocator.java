/*
 * Locates a four-cornered grid symbol in a binary image and samples it into a module matrix.
 * detect() runs the steps in a fixed order. orderCorners and rotateCorners arrange the sampler's
 * corner candidates. findAlignmentCorner replaces the fourth corner, and expandCorners pushes all
 * four out onto module centers. The module counts along two edges then set the grid size passed to
 * sampleGrid. Every measurement goes through countTransitions, which counts black/white changes
 * along a pixel line, so a module count is read as transitions plus one.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public final class MatrixLocator {
   public final BitMatrix image;
   public final PerspectiveSampler sampler;

   public MatrixLocator(BitMatrix image) throws NotFoundException {
      this.image = image;
      this.sampler = new PerspectiveSampler(image);
   }

   // Moves the point one pixel further away from the given center
   public static ResultPoint offsetFromCenter(ResultPoint point, float centerX, float centerY) {
      float x = point.x;
      float y = point.y;
      float newX;
      // A coordinate exactly equal to the center moves in the positive direction, because only
      // strictly smaller values step down.
      if (x < centerX) {
         newX = x - 1.0F;
      } else {
         newX = 1.0F + x;
      }

      float newY;
      if (y < centerY) {
         newY = y - 1.0F;
      } else {
         newY = 1.0F + y;
      }

      return new ResultPoint(newX, newY);
   }

   public static BitMatrix sampleGrid(BitMatrix image, ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint bottomRight, ResultPoint topRight, int dimensionX, int dimensionY) throws NotFoundException {
      GridSamplerHelper helper = GridSamplerHelper.INSTANCE;
      // Destination corners are the centers of the outer modules, half a module in from each edge;
      // e.g. dimensionX 10 gives x running from 0.5 to 9.5.
      float topLeftY = 0.5F;
      float topRightX = (float)dimensionX - 0.5F;
      float halfPixel = 0.5F;
      float bottomRightX = (float)dimensionX - 0.5F;
      float bottomRightY = (float)dimensionY - 0.5F;
      float bottomLeftX = 0.5F;
      float bottomLeftY = (float)dimensionY - 0.5F;

      // Targets and sources are both passed in the order topLeft, topRight, bottomRight,
      // bottomLeft, so each detected point maps onto its matching grid corner.
      return helper.sampleGrid(image, dimensionX, dimensionY, halfPixel, topLeftY, topRightX, halfPixel, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY, topLeft.x, topLeft.y, topRight.x, topRight.y, bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y);
   }

   // Returns the point one (divisions + 1)-th of the way from "from" towards "to"
   public static ResultPoint interpolatePoint(ResultPoint from, ResultPoint to, int divisions) {
      // The divisor is divisions + 1; e.g. from (0,0) to (10,20) with divisions 4 divides by 5 and
      // gives (2,4), while divisions 0 gives the midpoint.
      float divisor = (float)(divisions + 1);
      float toX = to.x;
      float fromX = from.x;
      float toY = to.y;
      float fromY = from.y;
      return new ResultPoint(fromX + (toX - fromX) / divisor, fromY + (toY - fromY) / divisor);
   }

   /**
    * Recomputes corner 3 from the other three and returns null when neither estimate lies inside
    * the image, which detect() turns into NotFoundException.
    */
   public final ResultPoint findAlignmentCorner(ResultPoint[] corners) {
      ResultPoint topLeft = corners[0];
      ResultPoint bottomLeft = corners[1];
      ResultPoint bottomRight = corners[2];
      ResultPoint topRight = corners[3];
      int topTransitions = this.countTransitions(topLeft, topRight);
      int rightTransitions = this.countTransitions(bottomLeft, topRight);
      // Each reference point steps inwards by 1/(4·(count+1)+1) of its edge; e.g. 9 transitions
      // gives divisions 40 and a step of 1/41 of the edge.
      ResultPoint shiftedTopLeft = interpolatePoint(topLeft, bottomLeft, (rightTransitions + 1) * 4);
      ResultPoint shiftedBottomRight = interpolatePoint(bottomRight, bottomLeft, (topTransitions + 1) * 4);
      int shiftedTopTransitions = this.countTransitions(shiftedTopLeft, topRight);
      int shiftedRightTransitions = this.countTransitions(shiftedBottomRight, topRight);
      // Two estimates of the fourth corner: topRight plus one module of the bottom edge vector,
      // and topRight plus one module of the left edge vector; e.g. a bottom edge of (100,0) with 9
      // transitions moves topRight by (10,0).
      float bottomCandidateX = topRight.x + (bottomRight.x - bottomLeft.x) / (float)(1 + shiftedTopTransitions);
      float bottomCandidateY = topRight.y + (bottomRight.y - bottomLeft.y) / (float)(1 + shiftedTopTransitions);
      float leftCandidateX = topRight.x + (topLeft.x - bottomLeft.x) / (float)(1 + shiftedRightTransitions);
      float leftCandidateY = topRight.y + (topLeft.y - bottomLeft.y) / (float)(shiftedRightTransitions + 1);
      ResultPoint bottomEdgeCandidate = new ResultPoint(bottomCandidateX, bottomCandidateY);
      ResultPoint leftEdgeCandidate = new ResultPoint(leftCandidateX, leftCandidateY);
      // When only one candidate lies inside the image it is returned without scoring.
      if (isInImage(bottomEdgeCandidate)) {
         if (isInImage(leftEdgeCandidate)) {
            // Each candidate is scored by its transitions from both shifted reference points, and
            // on a tie the left-edge candidate is returned.
            int bottomFromTop = this.countTransitions(shiftedTopLeft, bottomEdgeCandidate);
            int bottomFromRight = this.countTransitions(shiftedBottomRight, bottomEdgeCandidate);
            int leftFromTop = this.countTransitions(shiftedTopLeft, leftEdgeCandidate);
            int leftFromRight = this.countTransitions(shiftedBottomRight, leftEdgeCandidate);
            // Prefer the candidate with fewer transitions towards it
            if (bottomFromTop + bottomFromRight > leftFromTop + leftFromRight) {
               return bottomEdgeCandidate;
            }
            return leftEdgeCandidate;
         } else {
            return bottomEdgeCandidate;
         }
      } else {
         return isInImage(leftEdgeCandidate) ? leftEdgeCandidate : null;
      }
   }

   public DetectorResult detect() throws NotFoundException {
      ResultPoint[] corners = this.orderCorners(this.sampler.findCorners());
      // The return value is not needed because rotateCorners writes its order back into the same
      // array.
      this.rotateCorners(corners);
      corners[3] = this.findAlignmentCorner(corners);
      if (corners[3] == null) {
         NotFoundException exception = NotFoundException.getNotFoundInstance();
         throw exception;
      }

      ResultPoint[] expanded = this.expandCorners(corners);
      ResultPoint topLeft = expanded[0];
      ResultPoint bottomLeft = expanded[1];
      ResultPoint bottomRight = expanded[2];
      ResultPoint topRight = expanded[3];
      // Each module count is transitions plus one, bumped to the next even number; e.g. 13
      // transitions gives 14, and 12 gives 13, which becomes 14.
      int topTransitions = this.countTransitions(topLeft, topRight);
      int rightTransitions = this.countTransitions(bottomRight, topRight);
      int dimensionTop = topTransitions + 1;
      int dimensionRight = rightTransitions + 1;
      if ((dimensionTop & 1) == 1) {
         dimensionTop = topTransitions + 2;
      }

      if ((dimensionRight & 1) == 1) {
         dimensionRight = rightTransitions + 2;
      }

      boolean nearlySquare;
      // Counts within a 3:2 ratio are treated as square and both set to the larger; e.g. 14 and 18
      // pass (56<108, 72<84) and give 18×18, while 12 and 18 fail because 72 is not below 72.
      if (dimensionTop * 4 < dimensionRight * 6 && dimensionRight * 4 < dimensionTop * 6) {
         nearlySquare = true;
      } else {
         nearlySquare = false;
      }

      if (nearlySquare) {
         int dimension = Math.max(dimensionTop, dimensionRight);
         dimensionRight = dimension;
         dimensionTop = dimension;
      }

      // The grid width comes from the top edge and the height from the right edge.
      BitMatrix bits = sampleGrid(this.image, topLeft, bottomLeft, bottomRight, topRight, dimensionTop, dimensionRight);
      // The reported points are the expanded corners, not the ones first detected.
      return new DetectorResult(bits, new ResultPoint[]{topLeft, bottomLeft, bottomRight, topRight});
   }

   // Starts the corner order at the side with the fewest transitions
   public final ResultPoint[] orderCorners(ResultPoint[] points) {
      ResultPoint point0 = points[0];
      ResultPoint point1 = points[1];
      ResultPoint point3 = points[3];
      ResultPoint point2 = points[2];
      // Measures the four sides of the cycle 0-1-3-2, so points 0 and 3 are treated as diagonal to
      // each other.
      int transitions01 = this.countTransitions(point0, point1);
      int transitions13 = this.countTransitions(point1, point3);
      int transitions32 = this.countTransitions(point3, point2);
      int transitions20 = this.countTransitions(point2, point0);
      int minimum = transitions01;
      // The side with the fewest transitions ends up as entries 1 and 2, which are later used as
      // bottomLeft and bottomRight. On ties the side checked earlier wins, because every test is a
      // strict greater-than.
      ResultPoint[] ordered = new ResultPoint[]{point2, point0, point1, point3};
      if (minimum > transitions13) {
         ordered[0] = point0;
         minimum = transitions13;
         ordered[1] = point1;
         ordered[2] = point3;
         ordered[3] = point2;
      }

      if (minimum > transitions32) {
         ordered[0] = point1;
         minimum = transitions32;
         ordered[1] = point3;
         ordered[2] = point2;
         ordered[3] = point0;
      }

      if (minimum > transitions20) {
         ordered[0] = point3;
         ordered[1] = point2;
         ordered[2] = point0;
         ordered[3] = point1;
      }

      return ordered;
   }

   /**
    * Either keeps the order or rotates it by one place, judged from points just inside each end of
    * the bottom edge. The same array is modified and returned.
    */
   public final ResultPoint[] rotateCorners(ResultPoint[] corners) {
      ResultPoint topLeft = corners[0];
      ResultPoint bottomLeft = corners[1];
      ResultPoint bottomRight = corners[2];
      ResultPoint topRight = corners[3];
      int divisions = (this.countTransitions(topLeft, topRight) + 1) * 4;
      ResultPoint nearBottomLeft = interpolatePoint(bottomLeft, bottomRight, divisions);
      ResultPoint nearBottomRight = interpolatePoint(bottomRight, bottomLeft, divisions);
      // If the line from near bottomLeft to topLeft crosses fewer transitions than the one from
      // near bottomRight to topRight, the order is kept. Otherwise every corner moves one slot, so
      // bottomLeft becomes entry 0 and topLeft entry 3.
      if (this.countTransitions(nearBottomLeft, topLeft) < this.countTransitions(nearBottomRight, topRight)) {
         corners[0] = topLeft;
         corners[1] = bottomLeft;
         corners[2] = bottomRight;
         corners[3] = topRight;
      } else {
         corners[0] = bottomLeft;
         corners[1] = bottomRight;
         corners[2] = topRight;
         corners[3] = topLeft;
      }

      return corners;
   }

   public final boolean isInImage(ResultPoint point) {
      float x = point.x;
      float y = point.y;
      boolean inside;
      // x is accepted from 0 and y only above 0, both up to the last pixel index inclusive.
      if (x >= 0.0F && x <= (float)(this.image.width - 1) && y > 0.0F && y <= (float)(this.image.height - 1)) {
         inside = true;
      } else {
         inside = false;
      }

      return inside;
   }

   // Moves the corners outwards and onto the module centers
   public final ResultPoint[] expandCorners(ResultPoint[] corners) {
      ResultPoint topLeft = corners[0];
      ResultPoint bottomLeft = corners[1];
      ResultPoint bottomRight = corners[2];
      ResultPoint topRight = corners[3];
      // Uses the same shifted-reference measurement as findAlignmentCorner, giving even module
      // counts for the top and right edges.
      int topCount = this.countTransitions(topLeft, topRight) + 1;
      int rightCount = this.countTransitions(bottomRight, topRight) + 1;
      ResultPoint shiftedTopLeft = interpolatePoint(topLeft, bottomLeft, rightCount * 4);
      ResultPoint shiftedBottomRight = interpolatePoint(bottomRight, bottomLeft, topCount * 4);
      int topTransitions = this.countTransitions(shiftedTopLeft, topRight);
      int rightTransitions = this.countTransitions(shiftedBottomRight, topRight);
      int dimensionTop = topTransitions + 1;
      int dimensionRight = rightTransitions + 1;
      if ((dimensionTop & 1) == 1) {
         dimensionTop = topTransitions + 2;
      }

      if ((dimensionRight & 1) == 1) {
         dimensionRight = rightTransitions + 2;
      }

      // Each corner first moves one pixel away from the centroid on both axes.
      float centerX = (topLeft.x + bottomLeft.x + bottomRight.x + topRight.x) / 4.0F;
      float centerY = (topLeft.y + bottomLeft.y + bottomRight.y + topRight.y) / 4.0F;
      ResultPoint movedTopLeft = offsetFromCenter(topLeft, centerX, centerY);
      ResultPoint movedBottomLeft = offsetFromCenter(bottomLeft, centerX, centerY);
      ResultPoint movedBottomRight = offsetFromCenter(bottomRight, centerX, centerY);
      ResultPoint movedTopRight = offsetFromCenter(topRight, centerX, centerY);
      // Each moved corner then steps 1/(4d+1) along its vertical edge and again towards its
      // horizontal neighbour; e.g. dimensionTop 14 divides by 57, about a quarter of a module.
      int rightDivisions = dimensionRight * 4;
      ResultPoint towardsBottomLeft = interpolatePoint(movedTopLeft, movedBottomLeft, rightDivisions);
      int topDivisions = dimensionTop * 4;
      ResultPoint newTopLeft = interpolatePoint(towardsBottomLeft, movedTopRight, topDivisions);
      ResultPoint newBottomLeft = interpolatePoint(interpolatePoint(movedBottomLeft, movedTopLeft, rightDivisions), movedBottomRight, topDivisions);
      ResultPoint newBottomRight = interpolatePoint(interpolatePoint(movedBottomRight, movedTopRight, rightDivisions), movedBottomLeft, topDivisions);
      ResultPoint newTopRight = interpolatePoint(interpolatePoint(movedTopRight, movedBottomRight, rightDivisions), movedTopLeft, topDivisions);
      ResultPoint[] result = new ResultPoint[4];
      result[0] = newTopLeft;
      result[1] = newBottomLeft;
      result[2] = newBottomRight;
      result[3] = newTopRight;
      return result;
   }

   // Walks the line between the two points (Bresenham) and counts black/white transitions
   public final int countTransitions(ResultPoint from, ResultPoint to) {
      // Coordinates are truncated to ints, and only the end y is clamped to the last row.
      int fromX = (int)from.x;
      int fromY = (int)from.y;
      int toX = (int)to.x;
      int toY = Math.min(this.image.height - 1, (int)to.y);
      int startX = fromX;
      int startY = fromY;
      int endX = toX;
      int endY = toY;
      int distanceY = Math.abs(toY - fromY);
      int distanceX = Math.abs(toX - fromX);
      boolean steep;
      if (distanceY > distanceX) {
         steep = true;
      } else {
         steep = false;
      }

      // Swap the axes so that the walk advances along the longer one
      if (steep) {
         startX = fromY;
         startY = fromX;
         endY = toX;
         endX = toY;
      }

      int dx = Math.abs(endX - startX);
      int dy = Math.abs(endY - startY);
      // Starting the error at -dx/2 centres the minor-axis steps; e.g. with dx 10 and dy 3 the
      // error goes -5, -2, 1, so y steps after the second pixel and the error drops to -9.
      int error = -dx / 2;
      int yStep;
      if (startY < endY) {
         yStep = 1;
      } else {
         yStep = -1;
      }

      int xStep;
      if (startX < endX) {
         xStep = 1;
      } else {
         xStep = -1;
      }

      int transitions = 0;
      BitMatrix matrix = this.image;
      int firstX;
      // In steep mode the axes are swapped back for every pixel read.
      if (steep) {
         firstX = startY;
      } else {
         firstX = startX;
      }

      int firstY;
      if (steep) {
         firstY = startX;
      } else {
         firstY = startY;
      }

      // The start pixel sets the initial colour, so it never counts as a transition itself.
      boolean inBlack = matrix.get(firstX, firstY);
      int x = startX;
      int y = startY;

      // The pixel at endX is never read, because the loop stops before it.
      while(x != endX) {
         BitMatrix current = this.image;
         int pixelX;
         if (steep) {
            pixelX = y;
         } else {
            pixelX = x;
         }

         int pixelY;
         if (steep) {
            pixelY = x;
         } else {
            pixelY = y;
         }

         boolean isBlack = current.get(pixelX, pixelY);
         if (isBlack != inBlack) {
            ++transitions;
            inBlack = isBlack;
         }

         error += dy;
         if (error > 0) {
            // Ends the walk early once the minor axis has already reached its end.
            if (y == endY) {
               break;
            }

            y += yStep;
            error -= dx;
         }

         x += xStep;
      }

      return transitions;
   }
}
