package listener

/** A list page that an adapter reports to, besides its item taps. */
interface ListStateListener<T>
