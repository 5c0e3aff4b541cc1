/*
 * Gives event.EventBus a second name in this package; both refer to the same type.
 */
package bus

typealias EventChannel = event.EventBus
