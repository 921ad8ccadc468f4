package unnamed;

/**
 * What an ActionHolder is built with: the part that carries out the holder's action
 * (ActionRunnable2 kind 19 hands the holder to it).
 */
public interface ConfigProvider {
    void onAction(ActionHolder holder);
}
