package com.brivono.fs.trframework;

public final class TRServerHandler implements TRServer.TRResponseHandler
{
    public TRServerHandler()
    {
    }

    @Override
    public final TRError parseResponse(
        ServerResponse response,
        Object relatedObject)
    {
        return TRServer.parseKeyPair(response, relatedObject);
    }

    public TRServerHandler(int classId)
    {
    }
}
