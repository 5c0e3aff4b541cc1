package sorting;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/** A directed graph over task indexes; an edge from a to b means a must run before b. */
public final class TaskGraph {
    private final int vertexCount;
    private final List<Integer>[] edges;

    @SuppressWarnings("unchecked")
    public TaskGraph(int vertexCount) {
        this.vertexCount = vertexCount;
        edges = new List[vertexCount];
        for (int i = 0; i < vertexCount; i++) edges[i] = new ArrayList<>();
    }

    public void addEdge(int from, int to) {
        edges[from].add(to);
    }

    /** The indexes in an order that keeps every edge (Kahn's sort); throws on a cycle. */
    public List<Integer> v() {
        int[] inDegree = new int[vertexCount];
        for (List<Integer> targets : edges) for (int to : targets) inDegree[to]++;
        ArrayDeque<Integer> ready = new ArrayDeque<>();
        for (int i = 0; i < vertexCount; i++) if (inDegree[i] == 0) ready.add(i);
        List<Integer> order = new ArrayList<>(vertexCount);
        while (!ready.isEmpty()) {
            int vertex = ready.poll();
            order.add(vertex);
            for (int to : edges[vertex]) if (--inDegree[to] == 0) ready.add(to);
        }
        if (order.size() != vertexCount) throw new IllegalStateException("Exists a cycle in the graph");
        return order;
    }
}
