package unnamed;

/**
 * The ads cache service.
 */
public interface CacheService {
}
