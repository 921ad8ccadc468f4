package unnamed;

/**
 * A result completed once through its job state.
 */
public class id extends StateHolderImpl implements hd {
}
