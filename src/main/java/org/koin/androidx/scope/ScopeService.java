package org.koin.androidx.scope;

import android.app.Service;

/**
 * Adds no members; concrete subclasses supply whatever remains abstract.
 */
public abstract class ScopeService extends Service implements org.koin.core.scope.KoinScopeComponent {
}
