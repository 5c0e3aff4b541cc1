package graphics;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/** One command of SVG path data with its numbers (what androidx PathParser.PathDataNode holds). */
public final class PathNode {
    public final char type;
    public final float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathNode(PathNode other) {
        this(other.type, other.params.clone());
    }

    /** Draws the nodes into path through androidx PathParser. */
    public static void nodesToPath(PathNode[] nodes, Path path) {
        StringBuilder data = new StringBuilder();
        for (PathNode node : nodes) {
            data.append(node.type);
            for (float param : node.params) data.append(' ').append(param);
        }
        PathParser.PathDataNode.nodesToPath(PathParser.createNodesFromPathData(data.toString()), path);
    }
}
