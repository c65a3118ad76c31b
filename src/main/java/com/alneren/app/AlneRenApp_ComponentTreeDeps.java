/*
 * An empty final class with no members, fields or behavior.
 */
package com.alneren.app;

public final class AlneRenApp_ComponentTreeDeps {
}
