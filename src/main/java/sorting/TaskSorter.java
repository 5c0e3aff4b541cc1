package sorting;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import startup.InitTask;

/** Orders start-up tasks: those others depend on first, then the rest, each in graph order. */
public final class TaskSorter {
    public static final TaskSorter instance = new TaskSorter();

    private TaskSorter() {}

    /**
     * tasks in the given index order (a topological order of their graph), the tasks in
     * dependedOn moved ahead of the others.
     */
    public static List<InitTask> sort(List<InitTask> tasks, Set<?> dependedOn, List<Integer> order) {
        List<InitTask> first = new ArrayList<>();
        List<InitTask> rest = new ArrayList<>();
        for (int index : order) {
            InitTask task = tasks.get(index);
            (dependedOn.contains(task) ? first : rest).add(task);
        }
        first.addAll(rest);
        return first;
    }
}
