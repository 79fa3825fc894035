/*
 * Merges MP4 clips with the mp4parser library. Each input's tracks are sorted by handler type into
 * video and sound lists, each list becomes one AppendTrack playing its parts back to back, and the
 * movie is built into an MP4 container and written to the output path.
 */
package com.prilaren.gifjaw.helper;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MP4ParserHelper {

    /**
     * Joins the clips in order into one MP4: their video tracks one after the other, and their
     * audio tracks likewise where there are any.
     */
    public static void videoMerge(List<String> videoPaths, String outputPath) throws IOException {
        List<Track> videoTracks = new ArrayList<>();
        List<Track> audioTracks = new ArrayList<>();
        for (String videoPath : videoPaths) {
            for (Track track : MovieCreator.build(videoPath).getTracks()) {
                // "vide" and "soun" are the MP4 handler types for video and sound; tracks of other
                // types are dropped.
                if ("vide".equals(track.getHandler())) videoTracks.add(track);
                if ("soun".equals(track.getHandler())) audioTracks.add(track);
            }
        }

        Movie movie = new Movie();
        // A kind with no tracks in any clip adds no track; an empty videoPaths writes a movie with
        // no tracks.
        if (!videoTracks.isEmpty()) movie.addTrack(new AppendTrack(videoTracks.toArray(new Track[0])));
        if (!audioTracks.isEmpty()) movie.addTrack(new AppendTrack(audioTracks.toArray(new Track[0])));

        Container container = new DefaultMp4Builder().build(movie);
        // try-with-resources closes the file even when writing throws; the IOException still
        // reaches the caller.
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            container.writeContainer(out.getChannel());
        }
    }
}
