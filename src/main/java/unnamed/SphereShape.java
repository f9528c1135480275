/*
 * Describes sphere geometry as front and back groups of meshes, each mesh a flat array of xyz
 * positions with matching uv texture coordinates. createSphere walks latitude bands and longitude
 * columns to fill one triangle strip covering the requested angular extent, and wraps it in a
 * single group used for both sides. createDefaultSphere asks for the full sphere at radius 50 with
 * 36 bands and 72 columns.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class SphereShape {

    public static final class Mesh {
        public static final int MODE_DEFAULT = 0;
        public final int primitiveType;

        public final float[] vertices;
        public final float[] texCoords;
        public final int id;

        public Mesh(int primitiveType, float[] vertices, float[] texCoords, int id) {
            this.primitiveType = primitiveType;
            // Each vertex needs three position floats and two texture floats, so 2 × positions
            // must equal 3 × texture coordinates; long arithmetic keeps the products from
            // overflowing int.
            Preconditions4.checkArgument(vertices.length * 2L == texCoords.length * 3L);
            this.vertices = vertices;
            this.texCoords = texCoords;
            this.id = id;
        }

        public int getVertexCount() {
            // Three floats per vertex; the default sphere's 15984 position floats give 5328
            // vertices.
            return vertices.length / 3;
        }
    }

    public static final class MeshGroup {
        public final Mesh[] meshes;

        public MeshGroup(Mesh... meshes) {
            this.meshes = meshes;
        }

        public Mesh getMesh(int index) {
            // Only the array's own bounds check applies, so an out-of-range index throws
            // ArrayIndexOutOfBoundsException.
            return meshes[index];
        }

        public int getMeshCount() {
            return meshes.length;
        }
    }

    /**
     * Source retention means the compiler discards the annotation, so it is never visible at
     * runtime.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnly { }

    public static final int MODE_NONE = 0;
    public static final int MODE_FRONT = 1;
    public static final int MODE_BACK = 2;
    public static final int MODE_BOTH = 4;
    public static final int MODE_WIRE = 3;

    public final MeshGroup front;
    public final MeshGroup back;
    public final boolean sharedMesh;
    public final int segmentCount;

    public SphereShape(MeshGroup mesh, @SphereShape.SourceOnly int segmentCount) {
        this(mesh, mesh, segmentCount);
    }

    public SphereShape(MeshGroup front, MeshGroup back, int segmentCount) {
        this.front = front;
        this.back = back;
        this.segmentCount = segmentCount;
        // Reference comparison: true when one group serves both sides, as the single-group
        // constructor arranges; equal but distinct groups count as separate.
        this.sharedMesh = front == back;
    }

    /**
     * Create new sphere geometry
     */
    public static SphereShape createSphere(final float radius, final int latitude, final int longitude,
                                           final float latitudeLimit, final float longitudeLimit,
                                           @SphereShape.SourceOnly final int segmentCount) {
        // Rejects a non-positive radius, zero band or column counts, and extents outside (0, 180]
        // degrees of latitude or (0, 360] of longitude.
        Preconditions4.checkArgument(radius > 0);
        Preconditions4.checkArgument(latitude >= 1);
        Preconditions4.checkArgument(longitude >= 1);
        Preconditions4.checkArgument(latitudeLimit > 0 && latitudeLimit <= 180);
        Preconditions4.checkArgument(longitudeLimit > 0 && longitudeLimit <= 360);

        final float latitudeRadians = (float) Math.toRadians(latitudeLimit);
        final float longitudeRadians = (float) Math.toRadians(longitudeLimit);

        final float latitudeStep = latitudeRadians / latitude;
        final float longitudeStep = longitudeRadians / longitude;
        // Each band stores longitude + 1 columns of two vertices, so the seam closes, plus the two
        // duplicates added below; with 72 columns that is 2 + 73 × 2 = 148 per band, and 36 bands
        // give 5328 vertices.
        final int mesh2vertCount = 2 + (longitude + 1) * 2; // 2 filler vertices
        final int vertexCount = mesh2vertCount * latitude;

        final float[] vertices = new float[vertexCount * 3];
        final float[] texCoords = new float[vertexCount * 2];
        int vertexIndex = 0;
        int texIndex = 0;

        for (int lati = 0; lati < latitude; lati++) {
            // Latitudes are centred on the equator: band lati runs from lati × step − extent/2 to
            // (lati + 1) × step − extent/2, so a 180 degree extent spans −90 to +90 degrees.
            final float latBase = (latitudeStep * lati) - latitudeRadians / 2;
            final float latitudeUpper = latBase;
            final float latitudeLower = (latitudeStep * (lati + 1)) - latitudeRadians / 2;

            for (int longi = 0; longi <= longitude; longi++) {
                for (int up = 0; up < 2; up++) {
                    // up = 0: do this step for bottom and 1: top (triangle strip 1, 2)
                    final float latitudeRadian = up == 0 ? latitudeUpper : latitudeLower;
                    // Longitude is centred on π, so a full 360 degree extent runs from 0 to 2π and
                    // a narrower one is symmetric about the −z axis, where sin is 0 and cos is −1.
                    final float longitudeRadian = (longitudeStep * longi) + (float) Math.PI - longitudeRadians / 2;

                    // Spherical to Cartesian: y is the height r sin(lat), and x and z lie on a
                    // ring of radius r cos(lat).
                    vertices[vertexIndex++] = (float) (-(radius * Math.sin(longitudeRadian)) * Math.cos(latitudeRadian));
                    vertices[vertexIndex++] = (float) ((radius * Math.sin(latitudeRadian)));
                    vertices[vertexIndex++] = (float) ((radius * Math.cos(longitudeRadian)) * Math.cos(latitudeRadian));
                    // Texture coordinates are the fraction of each extent covered, so u and v both
                    // run from 0 to 1 whatever angles are chosen.
                    texCoords[texIndex++] = (longitudeStep * longi) / longitudeRadians;
                    texCoords[texIndex++] = ((lati + up) * latitudeStep) / latitudeRadians;

                    // duplicate the first and last vertex of the strip to form degenerate triangles
                    boolean atStart = up == 0 && longi == 0;
                    boolean atEnd = up == 1 && longi == longitude;
                    if (atStart || atEnd) {
                        // Copying the vertex just written repeats it in place, giving zero-area
                        // triangles that join one band's strip to the next without visible faces.
                        System.arraycopy(vertices, vertexIndex - 3, vertices, vertexIndex, 3);
                        vertexIndex += 3;
                        System.arraycopy(texCoords, texIndex - 2, texCoords, texIndex, 2);
                        texIndex += 2;
                    }
                }
            }
        }
        // The loops fill both arrays exactly to their computed sizes, so the Mesh length check
        // passes.
        final Mesh mesh = new Mesh(0, vertices, texCoords, 1);
        final MeshGroup sphereMeshes = new MeshGroup(mesh);

        return new SphereShape(sphereMeshes, segmentCount);
    }

    /**
     * Create a full sphere with the default radius and resolution
     */
    public static SphereShape createDefaultSphere(@SphereShape.SourceOnly final int segmentCount) {
        // A full 180 by 360 degree extent with 5 degree steps in both directions.
        return createSphere(50, 36, 72, 180, 360, segmentCount);
    }

}
