package app.tasks;

/**
 * The side that completes a task.
 */
public interface TaskSource {
}
