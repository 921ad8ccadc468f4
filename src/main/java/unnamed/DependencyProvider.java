package unnamed;

/**
 * What a Tink KeyManager makes its primitive from (KeyManager.getPrimitive). The in-app update
 * code builds one too (ProviderWrapper2); the members it needs are not written yet.
 */
public class DependencyProvider {
}
