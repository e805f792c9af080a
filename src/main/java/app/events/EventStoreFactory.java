/*
 * Builds a new EventRepository on each get() call from nine injected providers. Each provider is
 * resolved inside get(), not at construction, so every call pulls whatever its providers return at
 * that moment. The arguments in get() must follow EventRepository's constructor order: context,
 * clock, SqliteHelper, Config, Executor, TransactionRunner, two TimeSources, then SchemaConfig.
 */
package app.events;

import android.content.Context;

import clock.Clock;

import app.component.Provider;

import java.util.concurrent.Executor;

import storage.SchemaConfig;
import storage.SqliteHelper;

import transaction.TransactionRunner;

import time.TimeSource;

public final class EventStoreFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<SqliteHelper> storeProvider;
    public final Provider<Config> configProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<TransactionRunner> transportProvider;
    /**
     * Both TimeSource providers share a type and are passed uptime first, then monotonic. The
     * compiler cannot catch a swap of these two.
     */
    public final Provider<TimeSource> uptimeProvider;
    public final Provider<TimeSource> monotonicProvider;
    public final Provider<SchemaConfig> sqliteProvider;

    @Override
    public Object get() {
        return new EventRepository(
        (Context) contextProvider.get(),
        (Clock) clockProvider.get(),
        (SqliteHelper) storeProvider.get(),
        (Config) configProvider.get(),
        (Executor) executorProvider.get(),
        (TransactionRunner) transportProvider.get(),
        (TimeSource) uptimeProvider.get(),
        (TimeSource) monotonicProvider.get(),
        (SchemaConfig) sqliteProvider.get()
        );
    }

    public EventStoreFactory(Provider<Context> contextProvider, Provider<Clock> clockProvider,
            Provider<SqliteHelper> storeProvider, Provider<Config> configProvider,
            Provider<Executor> executorProvider, Provider<TransactionRunner> transportProvider,
            Provider<TimeSource> uptimeProvider, Provider<TimeSource> monotonicProvider,
            Provider<SchemaConfig> sqliteProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
        this.transportProvider = transportProvider;
        this.uptimeProvider = uptimeProvider;
        this.monotonicProvider = monotonicProvider;
        this.sqliteProvider = sqliteProvider;
    }

}
