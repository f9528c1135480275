package com.brivono.fs.trframework;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Parser;
import unnamed.ProtoSupport;

/**
 * Protobuf lite message that declares no fields of its own; all behaviour comes from
 * GeneratedMessageLite through dynamicMethod below.
 */
public final class NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode extends
		GeneratedMessageLite<NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode, NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode.Builder> implements
		NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccModeOrBuilder {
	/**
	 * Private, so instances come only from DEFAULT_INSTANCE, NEW_MUTABLE_INSTANCE or the parser.
	 */
	private NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode() {
	}

	@Override
	public final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method,
			Object arg0, Object arg1) {
		// The runtime calls this to create instances, builders, the parser and schema info instead
		// of relying on reflection.
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode();
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case BUILD_MESSAGE_INFO: {
				// No field objects are passed, matching the absence of declared fields.
				java.lang.Object[] objects = null;
				java.lang.String info =
						"\0\0";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				// Double-checked lazy creation: PARSER is volatile, so a second thread sees either
				// null or a fully built parser, and only one parser is ever stored.
				Parser<NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode> parser = PARSER;
				if (parser == null) {
					synchronized (NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
									DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			case GET_MEMOIZED_IS_INITIALIZED: {
				// With no fields to check, the message always reports itself initialized (1), so
				// nothing needs memoizing.
				return Byte.valueOf((byte) 1);
			}
			case SET_MEMOIZED_IS_INITIALIZED: {
				// Nothing is stored because the answer never changes.
				return null;
			}
			default: {
				ProtoSupport.throwUnsupported();
				return null;
			}
		}
	}


	public static final class Builder extends
			GeneratedMessageLite.Builder<
					NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode, Builder> implements
			NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccModeOrBuilder {
		// Construct using NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode.newBuilder()
		private Builder() {
			// Every builder starts from the shared default instance and copies it on the first
			// write.
			super(DEFAULT_INSTANCE);
		}

	}


	/**
	 * All parseFrom overloads use DEFAULT_INSTANCE as the prototype and throw
	 * InvalidProtocolBufferException or IOException on malformed input.
	 */
	public static NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			ByteBuffer data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}


	public static NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			ByteBuffer data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}


	public static NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			com.google.protobuf.ByteString data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}


	public static NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			com.google.protobuf.ByteString data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}


	public static NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			byte[] data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}


	public static NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			byte[] data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}


	public static NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			InputStream input)
			throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}


	public static NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}


	/**
	 * Reads a varint length prefix first, so several messages can share one stream.
	 */
	public static NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode parseDelimitedFrom(
			InputStream input)
			throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}


	public static NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode parseDelimitedFrom(
			InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}


	public static NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			com.google.protobuf.CodedInputStream input)
			throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}


	public static NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}


	public static Builder newBuilder() {
		return (Builder) DEFAULT_INSTANCE.createBuilder();
	}

	public static Builder newBuilder(
			NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode prototype) {
		// The builder starts with the prototype's contents.
		return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
	}


	/**
	 * @return the default instance.
	 */
	public static NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser<NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode> parser() {
		// Returns the same lazily created PARSER as the GET_PARSER branch.
		return DEFAULT_INSTANCE.getParserForType();
	}

	private static final NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode DEFAULT_INSTANCE;

	static {
		// Runs at class load, before any static parse or builder call can use DEFAULT_INSTANCE;
		// registering it lets the runtime find it by class.
		DEFAULT_INSTANCE = new NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode();
		GeneratedMessageLite.registerDefaultInstance(
				NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode.class, DEFAULT_INSTANCE);
	}

	/**
	 * Stays null until the first GET_PARSER request.
	 */
	private static volatile Parser<NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccMode> PARSER;

}
