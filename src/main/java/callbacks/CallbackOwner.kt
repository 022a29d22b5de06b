package callbacks

/** Handed to AdEventListener as its parent; the callbacks call none of its members. */
class CallbackOwner
