package unnamed;

/**
 * A view model.
 */
public abstract class ViewModelBase {
}
