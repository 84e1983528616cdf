/* Stand-in for RongCloud IMKit 5.x io.rong.imkit.widget.adapter.IViewProviderListener (not served by any registry): only the members this app calls. */
package io.rong.imkit.widget.adapter;

/** Handed to message providers by the conversation screen; the app only passes it along. */
public interface IViewProviderListener<T> {
}
