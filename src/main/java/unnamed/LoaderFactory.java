package unnamed;

/**
 * Makes a data loader.
 */
public interface LoaderFactory {
    DataLoader build(LoaderRegistry multiFactory);
}
