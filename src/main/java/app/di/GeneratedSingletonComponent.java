package app.di;

/**
 * The application-level component type that App's component manager hands out. Hilt's runtime
 * reaches the singleton bindings through the entry points SingletonComponent implements.
 */
public interface GeneratedSingletonComponent extends dagger.hilt.components.SingletonComponent {
}
