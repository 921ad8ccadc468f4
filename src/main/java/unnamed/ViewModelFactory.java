package unnamed;

/**
 * Makes view models.
 */
public interface ViewModelFactory {
    ViewModelBase create(Class modelClass, ViewModelExtras extras);
}
