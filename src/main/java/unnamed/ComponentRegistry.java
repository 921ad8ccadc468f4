/*
 * Builds a fixed set of shared components once and exposes them through the static INSTANCE. The
 * constructor creates each component with fixed arguments, sets some initial fields directly, and
 * only then copies every component into a public final field. Only the platform helper depends on
 * the device: its class is chosen from the running SDK level.
 */
package unnamed;

import android.os.Build;

public final class ComponentRegistry {
    /**
     * Created when the class is initialised, so every component is built on first use of
     * ComponentRegistry; the constructor is public, so further instances get their own separate
     * components.
     */
    public static final ComponentRegistry INSTANCE = new ComponentRegistry();
    public final BufferPool bufferPool;
    public final OverlayLauncher arrayPool;
    public final ObjectCache objectCache;
    /**
     * dispatcher and logger share the type FlagProvider but are separate objects built with 9 and
     * 0.
     */
    public final FlagProvider dispatcher;
    public final PlatformHelper platformHelper;
    public final ThreadPool threadPool;
    public final EdgeTreatment eventBus;
    public final ScaleValue displayConfig;
    public final SignedParamsBuilder sizeTracker;
    public final TimeSource emptyState;
    public final Ticker timer;
    /**
     * executor and workerExecutor are typed TaskExecutor but both hold ThreadPool objects, built
     * with 18 and 0.
     */
    public final TaskExecutor executor;
    public final MatrixHelper matrixHelper;
    public final AdScheduler scheduler;
    /**
     * lruCache and stateCache are two separate MemoryCache objects, built with 25 and 6, so
     * entries in one are not seen in the other.
     */
    public final MemoryCache lruCache;
    public final ResourceLoader resourceLoader;
    public final RequestTracker requestTracker;
    public final TransitionState transitionState;
    public final TaskExecutor workerExecutor;
    public final MemoryCache stateCache;
    public final ListenerRegistry listenerRegistry;
    public final DecoderFactory decoderFactory;
    public final PathProvider pathProvider;
    public final FrameTracker frameRenderer;
    public final ObservableItemList clock;
    public final FlagProvider logger;

    public ComponentRegistry() {
        BufferPool bufferPool = new BufferPool(28);
        OverlayLauncher arrayPool = new OverlayLauncher(22);
        ObjectCache objectCache = new ObjectCache();
        FlagProvider dispatcher = new FlagProvider(9);

        PlatformHelper platformHelper;
        // SDK 30 and up gets DarkModeOverride, SDK 28 and 29 get PlatformHelperApi28, and anything
        // older gets the base PlatformHelper; for example SDK 29 picks PlatformHelperApi28.
        if (Build.VERSION.SDK_INT >= 30) {
            platformHelper = new DarkModeOverride();
        } else if (Build.VERSION.SDK_INT >= 28) {
            platformHelper = new PlatformHelperApi28();
        } else {
            platformHelper = new PlatformHelper();
        }

        ThreadPool threadPool = new ThreadPool(2);
        EdgeTreatment eventBus = new EdgeTreatment();
        ScaleValue displayConfig = new ScaleValue();
        // displayConfig starts disabled with a value of 1.0f.
        displayConfig.enabled = false;
        displayConfig.value = 1.0f;
        SignedParamsBuilder sizeTracker = new SignedParamsBuilder(2);
        // Uses the shared DefaultTimeSource.INSTANCE, so this field refers to the same object as
        // every other user of that singleton.
        TimeSource emptyState = DefaultTimeSource.INSTANCE;
        Ticker timer = new Ticker(6, false);
        // The ticker starts with a start time of zero.
        timer.startTime = 0L;
        // This ThreadPool is assigned to the TaskExecutor field executor, apart from the
        // ThreadPool(2) kept in threadPool.
        TaskExecutor executor = new ThreadPool(18);
        MatrixHelper matrixHelper = new MatrixHelper(2);
        AdScheduler scheduler = new AdScheduler(25);
        MemoryCache lruCache = new MemoryCache(25);
        ResourceLoader resourceLoader = new ResourceLoader(9);
        RequestTracker requestTracker = new RequestTracker();
        // All five request-tracking fields are set to empty: no pending or current request, no
        // error, no callback and not active.
        requestTracker.pending = null;
        requestTracker.active = false;
        requestTracker.request = null;
        requestTracker.error = null;
        requestTracker.callback = null;
        TransitionState transitionState = new TransitionState();
        transitionState.from = null;
        transitionState.to = null;
        transitionState.state = 0;
        // The transition state gets its own lock object and starts at state 0 with no from or to
        // value.
        transitionState.lock = new Object();
        // A second ThreadPool, built with 0, becomes workerExecutor.
        TaskExecutor workerExecutor = new ThreadPool(0);
        MemoryCache stateCache = new MemoryCache(6);
        ListenerRegistry listenerRegistry = new ListenerRegistry();
        DecoderFactory decoderFactory = new DecoderFactory(1);
        PathProvider pathProvider = new PathProvider();
        FrameTracker frameRenderer = new FrameTracker(2, false);
        ObservableItemList observableList = new ObservableItemList();
        FlagProvider logger = new FlagProvider(0);

        // Every component is built into a local before any field is assigned. Names differ from
        // types here: clock holds the ObservableItemList and emptyState holds the default time source.
        this.bufferPool = bufferPool;
        this.arrayPool = arrayPool;
        this.objectCache = objectCache;
        this.dispatcher = dispatcher;
        this.platformHelper = platformHelper;
        this.threadPool = threadPool;
        this.eventBus = eventBus;
        this.displayConfig = displayConfig;
        this.sizeTracker = sizeTracker;
        this.emptyState = emptyState;
        this.timer = timer;
        this.executor = executor;
        this.matrixHelper = matrixHelper;
        this.scheduler = scheduler;
        this.lruCache = lruCache;
        this.resourceLoader = resourceLoader;
        this.requestTracker = requestTracker;
        this.transitionState = transitionState;
        this.workerExecutor = workerExecutor;
        this.stateCache = stateCache;
        this.listenerRegistry = listenerRegistry;
        this.decoderFactory = decoderFactory;
        this.pathProvider = pathProvider;
        this.frameRenderer = frameRenderer;
        this.clock = observableList;
        this.logger = logger;
    }
}
