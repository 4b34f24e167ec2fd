package app.config

/**
 * Marks a class that holds the static field-injection methods for [T] (one inject method per
 * injected field, called by the component that builds T).
 */
interface FieldInjector<T>
