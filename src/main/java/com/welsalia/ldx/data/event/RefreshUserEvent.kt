/*
 * Carries no fields; receivers can only react to its arrival.
 */
package com.welsalia.ldx.data.event

class RefreshUserEvent
