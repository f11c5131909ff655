package unnamed;

public interface AsyncTaskFactory {
    /**
     * Creates a request for the given source.
     * @param source The source to be requested for.
     * @return A request generated for the given source
     */
    xp0.a<Response2> createRequest(jl0 source);

    /**
     * Same result type as createRequest, built without a source.
     */
    xp0.a<Response2> createDefaultRequest();
}
