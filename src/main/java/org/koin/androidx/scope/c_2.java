package org.koin.androidx.scope;

import android.app.Service;

/**
 * Adds no members; concrete subclasses supply whatever remains abstract.
 */
public abstract class c_2 extends Service implements org.koin.core.scope.a {
}
