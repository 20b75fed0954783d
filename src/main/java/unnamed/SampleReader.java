package unnamed;

import java.io.IOException;

public interface SampleReader {
  int readSample(DataReader input, int size, Object using, int outputs) throws IOException;

}
