package app.ads.tasks;

/**
 * An ad manager that puts its ad on screen itself (inline in a container, or over the activity).
 */
public interface AdDisplayable {
}
