package io.opentelemetry.kotlin.implementation;

public final class R {
}
